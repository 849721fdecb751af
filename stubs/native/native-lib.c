/*
 * Stand-in for the app's JNI library native-lib, which is missing. It holds no key: getAPIKey
 * returns the environment variable YOUTUBE_API_KEY, or "" when it is unset.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_redgreen_entertainment_lib_DeveloperKey_getAPIKey(JNIEnv *env, jclass type) {
    const char *key = getenv("YOUTUBE_API_KEY");
    return (*env)->NewStringUTF(env, key == NULL ? "" : key);
}
