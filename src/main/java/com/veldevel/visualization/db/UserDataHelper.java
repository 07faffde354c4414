/*
 * Keeps the locally stored user record through one shared instance, with each read and write going
 * through the UserBean box. save loads the first stored user, or a fresh one, copies two button
 * permissions from a login response into it, then puts it back.
 */
package com.veldevel.visualization.db;

import com.veldevel.visualization.bean.LoginOrTokenLoginBean;

import io.objectbox.Box;

import java.util.List;

public class UserDataHelper {

    private final Box<UserBean> userBeanBox;

    private static UserDataHelper dataHelper;

    private UserDataHelper() {
        userBeanBox = ObjectBox.get().boxFor(UserBean.class);
    }


    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized UserDataHelper getInstance() {
        if (dataHelper == null) {
            dataHelper = new UserDataHelper();
        }
        return dataHelper;
    }

    public UserBean getLastUser() {
        // Loads every stored user only to take the first, and a new, unsaved UserBean stands in
        // when the box is empty.
        List<UserBean> users = userBeanBox.query().build().find();
        if (users.size() >= 1) {
            return users.get(0);
        } else {
            return new UserBean();
        }
    }

    public void updateUser(UserBean user) {
        userBeanBox.put(user);
    }

    public void save(LoginOrTokenLoginBean bean) {
        UserBean user = getLastUser();
        // Boolean.TRUE.equals turns a null permission into false; when getBtnPermission is null,
        // the user is put back with its flags unchanged.
        if (bean.getBtnPermission() != null) {
            user.btnProductionPlanListDeviceDispatchGroup = Boolean.TRUE.equals(bean.getBtnPermission().getBtn_productionPlan_listDeviceDispatchGroup());
            user.btnBusinessOrderDispatchListBusinessOrderDispatch = Boolean.TRUE.equals(bean.getBtnPermission().getBtn_businessOrderDispatch_listBusinessOrderDispatch());
        }
        updateUser(user);
    }
}
