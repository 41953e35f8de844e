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
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DatabaseReference {
    /** The listeners that the server still serves, each with the path that it listens to. */
    private static final Set<List<Object>> LISTENING = new HashSet<>();

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    /**
     * Reads the whole tree from the file, as the server would send it, and delivers the node at
     * this path on the main thread, unless the listener has been removed by then. A file that
     * can't be read or parsed reaches onCancelled.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final List<Object> registration = Arrays.asList(path, listener);
        LISTENING.add(registration);
        Runnable delivery;
        try {
            // The file is read once, at registration. Later edits reach only listeners added
            // afterwards, unlike the real client, which pushes every change.
            byte[] file = Files.readAllBytes(Paths.get(System.getProperty(FirebaseDatabase.FILE_PROPERTY, "")));
            DataSnapshot root = new DataSnapshot(new JSONTokener(new String(file, StandardCharsets.UTF_8)).nextValue());
            final DataSnapshot snapshot = path.isEmpty() ? root : root.child(path);
            delivery = () -> listener.onDataChange(snapshot);
        } catch (IOException | JSONException e) {
            final DatabaseError error = new DatabaseError(e.toString());
            delivery = () -> listener.onCancelled(error);
        }
        final Runnable answer = delivery;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (LISTENING.contains(registration)) {
                answer.run();
            }
        });
        return listener;
    }

    /** Stops the server serving the listener at this path. */
    public void removeEventListener(ValueEventListener listener) {
        LISTENING.remove(Arrays.asList(path, listener));
    }
}
