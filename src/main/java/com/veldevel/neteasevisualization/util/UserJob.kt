package com.veldevel.neteasevisualization.util

/**
 * 管理员
 */
const val JOB_ADMINISTRATOR_1 = 1
/**
 * 总管理员
 */
const val JOB_MAIN_MANAGER_2 = 2
/**
 * 部门管理员
 */
const val JOB_DEPARTMENT_MANAGER_3 = 3
/**
 * 车间主任
 */
const val JOB_WORKSHOP_DIRECTOR_4 = 4
/**
 * 质检员
 */
const val JOB_QUALITY_CHECKER_5 = 5
/**
 * 生产人员
 */
const val JOB_PRODUCTION_WORKER_6 = 6
/**
 * 设备保管员
 */
const val JOB_DEVICE_KEEPER_7 = 7
/**
 * 系统管理员
 */
const val JOB_SYSTEM_ADMINISTRATOR_8 = 8
