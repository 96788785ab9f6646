/*
 * Runs fragment and dialog-fragment transactions on a given FragmentManager and container.
 * Overloads without a back-stack flag pass false. Overloads taking a Class build the fragment with
 * Fragment.instantiate, passing the Bundle only when it is non-null, and then delegate to the
 * instance-based method. The show and remove paths first drop any fragment holding the same tag
 * and then execute pending transactions, so the change is applied when they return; replace only
 * commits and is applied later. Every transaction built here is committed allowing state loss, so
 * it does not throw after state is saved but may be lost on restore.
 */
package com.calrezo.cloudshopmodule.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * FragmentLayout帮助类，用于把fragment加载到指定的layout控件里面
 */
public class FragmentHelper {
    /**
     * 加载fragment
     *
     * @param fm
     * @param containerViewId 加载到指定的layout布局中进行显示
     * @param fragment
     * @param tag
     */
    public static Fragment showFragment(Context context, FragmentManager fm, int containerViewId, Fragment fragment, String tag) {
        return showFragment(context, fm, containerViewId, fragment, tag, false);
    }

    public static Fragment showFragment(Context context, FragmentManager fm, int containerViewId, Class<? extends Fragment> fragmentClazz, Bundle fragmentArgs, String tag) {
        return showFragment(context, fm, containerViewId, fragmentClazz, fragmentArgs, tag, false);
    }

    public static Fragment replaceFragment(Context context, FragmentManager fm, int containerViewId, Class<? extends Fragment> fragmentClazz, Bundle fragmentArgs, String tag) {
        return replaceFragment(context, fm, containerViewId, fragmentClazz, fragmentArgs, tag, false);
    }

    public static Fragment replaceFragment(Context context, FragmentManager fm, int containerViewId, Fragment fragment, String tag, boolean isAddToBackStack) {
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes every fragment currently in the container, not just one with this tag,
        // before adding this one.
        ft.replace(containerViewId, fragment, tag);
        if (isAddToBackStack) {
            // The back-stack entry gets a null name here, whereas showFragment uses the tag, so
            // this entry cannot be popped by name.
            ft.addToBackStack(null);
        }
        // No executePendingTransactions follows, so the fragment may not be attached yet when this
        // returns.
        ft.commitAllowingStateLoss();
        return fragment;
    }

    public static Fragment replaceFragment(Context context, FragmentManager fm, int containerViewId, Class<? extends Fragment> fragmentClazz, Bundle fragmentArgs, String tag, boolean isAddToBackStack) {
        Fragment fragment;
        if (fragmentArgs != null) {
            // instantiate needs a public no-argument constructor on the class and throws
            // Fragment.InstantiationException otherwise.
            fragment = Fragment.instantiate(context, fragmentClazz.getName(), fragmentArgs);
        } else {
            fragment = Fragment.instantiate(context, fragmentClazz.getName());
        }
        return replaceFragment(context, fm, containerViewId, fragment, tag, isAddToBackStack);
    }

    public static Fragment showFragment(Context context, FragmentManager fm, int containerViewId, Fragment fragment, String tag, boolean isAddToBackStack) {
        FragmentTransaction ft = fm.beginTransaction();
        // Removing the fragment that already has this tag in the same transaction makes repeated
        // calls replace it rather than stack a second one; with no match, only the add runs.
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.add(containerViewId, fragment, tag);
        if (isAddToBackStack)
            ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
        // Executes synchronously so callers can use the fragment right after return; calling this
        // while another transaction is executing throws IllegalStateException.
        fm.executePendingTransactions();
        return fragment;
    }

    public static Fragment showFragment(Context context, FragmentManager fm, int containerViewId, Class<? extends Fragment> fragmentClazz, Bundle fragmentArgs, String tag, boolean isAddToBackStack) {
        Fragment fragment;
        if (fragmentArgs != null) {
            fragment = Fragment.instantiate(context, fragmentClazz.getName(), fragmentArgs);
        } else {
            fragment = Fragment.instantiate(context, fragmentClazz.getName());
        }
        return showFragment(context, fm, containerViewId, fragment, tag, isAddToBackStack);
    }

    public static DialogFragment showFragmentDialog(Context context, FragmentManager fm, DialogFragment dialogFragment, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        // The removal of the old dialog is recorded on the back stack under the tag, so a back
        // press can undo it.
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
        // show() commits its own add transaction under the same tag, after the removal above has
        // already executed.
        dialogFragment.show(fm, tag);
        return dialogFragment;
    }

    public static DialogFragment showFragmentDialog(Context context, FragmentManager fm, Class<? extends DialogFragment> fragmentClazz, Bundle fragmentArgs, String tag) {
        DialogFragment fragment;
        if (fragmentArgs != null) {
            // The cast holds because the bounded Class parameter guarantees a DialogFragment
            // subclass.
            fragment = (DialogFragment) Fragment.instantiate(context, fragmentClazz.getName(), fragmentArgs);
        } else {
            fragment = (DialogFragment) Fragment.instantiate(context, fragmentClazz.getName());
        }
        return showFragmentDialog(context, fm, fragment, tag);
    }

    /**
     * 移除fragment
     */
    public static void removeFragment(FragmentManager fm, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        // Committed even when nothing matched, in which case the transaction is empty and changes
        // nothing.
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}
