/*
 * Starts the other-task list request for the task view. iView and gson are package-visible so
 * listeners such as OtherTaskListener can call back through this presenter.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.ITaskView;
import com.veldevel.neteasevisualization.request.RequestSingleton;

public class TaskPresenter {
    private final Context context;
    private final RequestSingleton request;
    final ITaskView iView;
    final Gson gson;
    private final String token;

    public TaskPresenter(Context context, ITaskView iView) {
        this.context = context;
        this.request = RequestSingleton.getInstance(context);
        this.iView = iView;
        this.gson = new Gson();
        // The token is read once here, so every request from this instance keeps using the user
        // stored at construction.
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    public void requestOtherTaskList() {
        String url = "http://203.0.113.10/api/mission/listMissionMgt" +
                "?token=" + token;
        RequestSingleton.OnRequestListener listener = new OtherTaskListener(this);
        request.onRequestGet(context, url, listener);
    }

}
