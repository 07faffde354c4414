package com.veldevel.neteasevisualization.activity

/**
 * The value is the numeric code for where the button came from.
 */
enum class ButtonType(val value: Int) {
    FromFlowCard(1), // 按钮从流转卡而来 使用的是流转卡里的属性
    FromFlowCardStyle2(2), // 按钮从流转卡而来 使用的是巡检任务的属性
    FromDispatchOrder(3),
    FromDevice(4), // 按钮从设备而来, 使用的是设备的属性
}
