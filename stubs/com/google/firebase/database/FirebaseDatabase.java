/*
 * Stand-in for the Firebase Realtime Database client and its server, which no registry serves:
 * the whole tree lives in a JSON file, named by the system property below.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    /** The system property that names the JSON file holding the database tree. */
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * No FirebaseApp needs to be initialised here, unlike the real client.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
