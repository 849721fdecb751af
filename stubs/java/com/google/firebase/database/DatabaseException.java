/* Stand-in for Firebase's DatabaseException (see FirebaseDatabase.java). */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
