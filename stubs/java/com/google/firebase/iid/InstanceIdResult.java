// Stand-in for Firebase's instance id result, which is not served here.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
