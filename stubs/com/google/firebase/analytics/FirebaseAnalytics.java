// Stands in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (not on Maven
// Central): keeps what it is given. Test access (not in the real SDK): `events` holds every logged
// event in order as (name, params) and `userProperties` the set user properties; reach the one
// instance through Firebase.analytics. It lives for the whole process: a test clears both first.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseAnalytics {
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> userProperties = new ConcurrentHashMap<>();

    public void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params));
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
