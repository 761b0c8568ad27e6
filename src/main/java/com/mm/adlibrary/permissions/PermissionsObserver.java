/*
 * Receives the results of one ensureEach call; onDenied follows if even one permission was refused
 * or left unanswered.
 */
package com.mm.adlibrary.permissions;

/**
 * Answers of one Permissions.ensureEach call: onNext for each permission in the order asked, then
 * onGranted or onDenied, then onComplete.
 */
public interface PermissionsObserver {

    void onNext(Permission permission);

    void onComplete(String message);

    void onGranted();

    void onDenied();
}
