/*
 * Declares one callback that delivers a list of ProduceBean results and a message.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.ProduceBean;

import java.util.List;

public interface IProduceDataView {
    void resultProduceData(boolean isSuccess, List<ProduceBean> produceBeans, String message);
}
