/*
 * Shows an update notice and, on confirm, starts the download service, shows a toast and
 * dismisses. getInstance stores the description, and optionally a title, in the arguments. After
 * onCreateView binds the views, initView reads the arguments back and lays out the text, and
 * initEvent then wires the two buttons.
 */
package com.elterel.sheducloud.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.util.ToastUtils;
import com.elterel.sheducloud.service.DownloadService;

public class UpdateDialogFragment extends BaseDialogFragment {
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.progress)
    ProgressBar progressbar;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    /**
     * Copied from the arguments in initView; title is null when the one-argument getInstance was
     * used.
     */
    String title;
    String description;

    /**
     * Without a title, initView later shows the description split into lines at each colon.
     */
    public static UpdateDialogFragment getInstance(String description) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.BUNDLE_UPDATE_DESCRIPTION, description);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static UpdateDialogFragment getInstance(String title, String description) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.BUNDLE_UPDATE_TITLE, title);
        bundle.putString(AppConstants.BUNDLE_UPDATE_DESCRIPTION, description);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initEvent() {
        btnCancel.setOnClickListener(view -> dismiss());

        btnConfirm.setOnClickListener(view -> {
            // The service is started from the activity, so the download does not depend on this
            // dialog staying open after the dismiss below.
            getActivity().startService(new Intent(getActivity(), DownloadService.class));
            ToastUtils.showToast(getActivity(), "开启后台下载");
            dismiss();
        });
    }

    @Override
    public void initView() {
        title = getArguments().getString(AppConstants.BUNDLE_UPDATE_TITLE);
        description = getArguments().getString(AppConstants.BUNDLE_UPDATE_DESCRIPTION);
        // A null title from the one-argument getInstance also takes this branch, and description
        // must be non-null here because split is called on it.
        if (TextUtils.isEmpty(title)) {
            // Without a title, each colon-separated part of the description goes on its own line
            String[] split = description.split("\\:");
            // With no colon there is one part and the text is shown unchanged. For example,
            // "v2:fix crash:new icons" gives three parts, shown as "v2", "fix crash" and "new
            // icons" on separate lines. String.split drops trailing empty parts, so a final colon
            // adds no blank line.
            if (split.length > 1) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < split.length; i++) {
                    if (i != (split.length - 1)) {
                        builder.append(split[i] + "\n");
                    } else {
                        builder.append(split[i]);
                    }
                }
                tvContent.setText(builder.toString());
            } else {
                tvContent.setText(description);
            }
        } else {
            // With a title, the description is shown as given, colons included.
            tv.setText(title);
            tvContent.setText(description);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_fragment_updte, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }


}
