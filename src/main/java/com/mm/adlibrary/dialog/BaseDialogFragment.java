/*
 * Base for full-screen, transparent, untitled dialog fragments. Subclasses supply a layout id and
 * fill the inflated view in initView. onCreateView styles the dialog window, onStart sizes it from
 * the shorter screen side, and show and dismiss switch to state-loss-tolerant commits once the
 * fragment manager has saved its state. Those two overrides rely on isStateSaved, which reads the
 * manager's flag directly on newer platforms and by reflection on older ones.
 */
package com.mm.adlibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mm.adlibrary.R;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Set in onAttach, so it stays null until the fragment is attached to an activity.
     */
    public Activity mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built with the host activity and the fragment's theme.
        return new WeakDialog(getActivity(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getDialog() != null) {
            final Window window = getDialog().getWindow();
            if (window != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Custom window animations are applied only on Android Q and later; older
                    // versions keep the default animations.
                    window.setWindowAnimations(R.style.sec_dialog_animations);
                }
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
            }
            // The title feature is requested here because it has to be set before the dialog
            // receives its content view, and DialogFragment sets that view only after onCreateView
            // returns.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去除title
        }
        // When shown as a dialog, container is null, so the inflated root is returned unattached;
        // if a container is passed, LayoutInflater attaches the view to it and returns the
        // container instead.
        final View view = inflater.inflate(getLayoutId(), container);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getDialog() == null) {
            // Without a dialog, the superclass would try to put the view into a null dialog, so
            // dialog mode is turned off first.
            setShowsDialog(false);
        }
        try {
            // Any exception from the superclass is printed and swallowed, so a failure while
            // attaching content does not propagate to the host.
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The size comes from the shorter side: a 1080x2340 portrait screen gives 864 wide by
            // 896 high (0.80 and 0.83 of 1080), and a 2340x1080 landscape screen gives the same
            // size.
            if (dm.widthPixels > dm.heightPixels) {
                getDialog().getWindow().setLayout((int) (dm.heightPixels * 0.80), (int) (dm.heightPixels * 0.83));
            } else {
                getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.80), (int) (dm.widthPixels * 0.83));
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // After onSaveInstanceState, a plain commit in super.show would throw, so the fragment is
        // added with commitAllowingStateLoss instead.
        if (isStateSaved(manager)) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }

    @Override
    public void dismiss() {
        if (isStateSaved(getFragmentManager())) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    /**
     * The flag is ignored; this path always calls the superclass dismiss directly and skips the
     * state-saved check.
     */
    public void dismiss(boolean isAll) {
        super.dismiss();
    }

    private boolean isStateSaved(FragmentManager fragmentManager) {
        // A null manager counts as saved, so callers take the state-loss branch.
        if (null == fragmentManager) return true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return fragmentManager.isStateSaved();
        }
        try {
            // Before Android O there is no public isStateSaved, so the manager's private
            // mStateSaved field is read by reflection.
            Field mStateSaved = fragmentManager.getClass().getDeclaredField("mStateSaved");
            mStateSaved.setAccessible(true);

            return mStateSaved.getBoolean(fragmentManager);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            // If the field is missing or cannot be read, the state is assumed saved, so callers
            // take the branch that tolerates state loss.
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return true;
        }
    }
}
