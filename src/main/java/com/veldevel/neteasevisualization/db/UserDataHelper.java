/*
 * Lazily created single access point to the UserBean box. It reads back the last stored user,
 * stores a user, and merges login data into the stored user through save.
 */
package com.veldevel.neteasevisualization.db;

import com.veldevel.neteasevisualization.bean.LoginOrTokenLoginBean;

import io.objectbox.Box;

import java.util.List;

public class UserDataHelper {
    private final Box<UserBean> userBeanBox;

    private static UserDataHelper dataHelper;

    public static synchronized UserDataHelper getInstance(){
        if(dataHelper==null) {
            dataHelper = new UserDataHelper();
        }
        return dataHelper;
    }


    private UserDataHelper() {
        userBeanBox = ObjectBox.get().boxFor(UserBean.class);
    }

    public UserBean getLastUser(){
        List<UserBean> userBeans = userBeanBox.query().build().find();

        // Returns the last element of the full query result. With no rows it returns a new unsaved
        // UserBean with id 0, which a later put inserts.
        if(userBeans.size() >= 1){
            return userBeans.get(userBeans.size()-1);
        }else{
            return new UserBean();
        }
    }

    public void updateUser(UserBean userBean){
        userBeanBox.put(userBean);
    }

    /**
     * Overwrites only username, isAccumulate and, when the login carries permissions, the two
     * dispatch flags; all other stored fields keep their values. Boolean.TRUE.equals turns a null
     * flag into false.
     */
    public void save(LoginOrTokenLoginBean bean) {
        UserBean userBean = getLastUser();
        userBean.username = bean.getUsername();
        userBean.isAccumulate = bean.isAccumulate();
        if (bean.getBtnPermission() != null) {
            userBean.btnProductionPlanListDeviceDispatchGroup = Boolean.TRUE.equals(bean.getBtnPermission().getBtn_productionPlan_listDeviceDispatchGroup());
            userBean.btnBusinessOrderDispatchListBusinessOrderDispatch = Boolean.TRUE.equals(bean.getBtnPermission().getBtn_businessOrderDispatch_listBusinessOrderDispatch());
        }
        updateUser(userBean);
    }

}
