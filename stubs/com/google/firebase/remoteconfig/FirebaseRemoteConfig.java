/*
 * Stand-in for Firebase Remote Config: the config server is not reached here, so a fetch fails and
 * only the defaults stay.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    public final String namespace;

    FirebaseRemoteConfig(String namespace) {
        this.namespace = namespace;
    }

    /** Fetches the values, when the last fetch is older than minimumFetchIntervalInSeconds. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new IllegalStateException("the config server is not reachable"));
    }
}
