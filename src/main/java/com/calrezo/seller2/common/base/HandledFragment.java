package com.calrezo.seller2.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * description：Fragment基类 , 用来通过 手机 默认的 back 键来触发自定的 非shell 类型的 back 事件
 *
 */

public abstract class HandledFragment extends Fragment {
    // reference to the interface
    protected HandledFragmentInterface mHandledInterface;

    public abstract boolean onBackPressed();

    /**
     * 检查宿主Activity是否实现了HandledFragmentInterface
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // check if the containing activity implemented the HandledFragmentInterface interface
        // if not throw a ClassCastException
        if (!(getActivity() instanceof HandledFragmentInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        }

        // cast the activity to the interface so we can use the setHandledFragment method later
        this.mHandledInterface = (HandledFragmentInterface) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // Runs on every start, so the host ends up holding the most recently started fragment.
        super.onStart();
        // register this Fragment as the handled fragment of the host
        mHandledInterface.setHandledFragment(this);
    }
}
