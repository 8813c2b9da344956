/*
 * Runs one Dexter check over every permission in the shared list, which callers must fill first.
 * Results reach the callback through PermissionsListener, and errors go to TaskWrapper.
 */
package app.core;

import app.network.TaskWrapper;

import kotlin.jvm.functions.Function1;

import com.karumi.dexter.Dexter;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionRequester {

    public static ArrayList permissions = new ArrayList<>();

    public static void requestPermissions(Context activity, Function1 callback) {
        Dexter.withContext(activity).withPermissions(permissions).withListener(new PermissionsListener(callback)).withErrorListener(new TaskWrapper(25, callback)).check();
    }
}
