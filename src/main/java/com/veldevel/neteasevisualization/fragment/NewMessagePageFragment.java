/*
 * Builds the message-center tab: a toolbar with no back arrow and three rows, each opening its own
 * message list activity with no extras. Whether the first row shows depends on a button permission
 * of the last stored user.
 */
package com.veldevel.neteasevisualization.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ErrorPageActivity;
import com.veldevel.neteasevisualization.activity.LevelByLevelReportMessageListActivity;
import com.veldevel.neteasevisualization.activity.MessageActivity;
import com.veldevel.neteasevisualization.db.UserDataHelper;

public class NewMessagePageFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_message_page, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        ConstraintLayout messageToolbarLayout = view.findViewById(R.id.message_tool_bar);
        ImageView backButton = messageToolbarLayout.findViewById(R.id.common_left);
        backButton.setVisibility(View.GONE);
        TextView title = messageToolbarLayout.findViewById(R.id.common_title);
        title.setText("消息中心");

        LinearLayout row_0 = view.findViewById(R.id.row_0);
        LinearLayout row_1 = view.findViewById(R.id.row_1);
        LinearLayout row_2 = view.findViewById(R.id.row_2);
        //设置点击
        row_0.setOnClickListener(this);
        row_1.setOnClickListener(this);
        row_2.setOnClickListener(this);
        // The row hides only when the permission map holds Boolean.FALSE for this key. A missing
        // key gives null, which does not equal FALSE, so the row stays visible. The map itself
        // must be non-null.
        if (Boolean.FALSE.equals(UserDataHelper.getInstance().getLastUser().btnPermission.get("btn-app-message-notification-all"))) {
            row_0.setVisibility(View.GONE);
        } else {
            row_0.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; only the three rows registered in initView
        // reach here.
        switch (v.getId()) {
            case R.id.row_0://逐级上报
                startActivity(new Intent(getContext(), LevelByLevelReportMessageListActivity.class));
                break;
            case R.id.row_1://异常消息
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), ErrorPageActivity.class);
                startActivity(intent2);
                break;
            case R.id.row_2://变更消息
                Intent intent3 = new Intent();
                intent3.setClass(getActivity(), MessageActivity.class);
                startActivity(intent3);
                break;
        }
    }
}
