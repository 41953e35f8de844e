/*
 * Stand-in for the Firebase Realtime Database client: a path into the tree of the JSON file
 * that FirebaseDatabase.FILE_PROPERTY names.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    /**
     * Reads the whole tree from the file, as the server would send it, and delivers the node at
     * this path on the main thread. A file that can't be read or parsed reaches onCancelled.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        try {
            byte[] file = Files.readAllBytes(Paths.get(System.getProperty(FirebaseDatabase.FILE_PROPERTY, "")));
            DataSnapshot root = new DataSnapshot(new JSONTokener(new String(file, StandardCharsets.UTF_8)).nextValue());
            final DataSnapshot snapshot = path.isEmpty() ? root : root.child(path);
            mainThread.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JSONException e) {
            final DatabaseError error = new DatabaseError(e.toString());
            mainThread.post(() -> listener.onCancelled(error));
        }
        return listener;
    }
}
