// Stand-in for the RxPermissions library: the headless fragment that asks the system for permissions.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {
    static final String TAG = "RxPermissions";
    static final int REQUEST_CODE = 42;
    private ObservableEmitter<Boolean> emitter;

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        // An overlapping request replaces this emitter, so the earlier subscriber gets no value,
        // unlike the library.
        this.emitter = emitter;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || emitter == null) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        emitter.onNext(granted);
        emitter.onComplete();
        emitter = null;
    }
}
