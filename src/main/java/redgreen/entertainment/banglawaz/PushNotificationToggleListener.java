/*
 * Preference change listener that maps the notification switch to a Firebase Cloud Messaging
 * topic, subscribing to pushNotifications when the new value is true and unsubscribing otherwise.
 */
package redgreen.entertainment.banglawaz;

import android.preference.Preference;

import com.google.firebase.messaging.FirebaseMessaging;

class PushNotificationToggleListener implements Preference.OnPreferenceChangeListener
{
    final SettingsActivity.SettingsFragment owner;

    PushNotificationToggleListener(SettingsActivity.SettingsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newVal)
    {
        // parseBoolean is true only for "true" in any case, so every other value unsubscribes.
        boolean enabled = Boolean.parseBoolean(newVal.toString());
        if(enabled)
        {
            FirebaseMessaging.getInstance().subscribeToTopic("pushNotifications");
        }
        else
        {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("pushNotifications");
        }
        // Always accepts the change; the topic calls run asynchronously and their result is not
        // awaited.
        return true;
    }
}
