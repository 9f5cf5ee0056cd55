package com.galteto.control.fragments.leaving;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galteto.control.R;
import com.galteto.control.activities.LeavingActivity;
import com.galteto.control.fragments.BaseFragment;

/** Before deleting the account: offers to add the child's phone instead (button1) or to go on deleting (button2). */
public class LeavingPromoPCFragment extends BaseFragment {

    public static LeavingPromoPCFragment newInstance() {
        return new LeavingPromoPCFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaving_promo, container, false);
        LeavingActivity activity = (LeavingActivity) requireActivity();
        ((TextView) view.findViewById(R.id.button1)).setText(R.string.leaving_add_child_phone);
        view.findViewById(R.id.button1).setOnClickListener(v -> activity.finishWithResultCode(LeavingActivity.RESULT_CODE_ADD_PC));
        view.findViewById(R.id.button2).setOnClickListener(v -> activity.finishWithResultCode(LeavingActivity.RESULT_CODE_DELETE_ACCOUNT));
        return view;
    }
}
