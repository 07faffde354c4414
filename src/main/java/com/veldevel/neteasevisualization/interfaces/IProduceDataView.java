package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.ProduceBean;

import java.util.List;

//其他信息-生产数据列表返回接口
public interface IProduceDataView {
    //其他信息-生产数据列表返回
    void resultProduceData(boolean ischeck, List<ProduceBean> produceBeans, String message);
}
