/*
 * Seven constants naming scheduled order-check tasks.
 */
package com.lorvaria.platform.scheduling;

/**
 * 定时任务
 */
public enum MoyoTasks {
	
	MOYO_CHECK_ORDER,
	UC_CHECK_ORDER,
	BAIDU_CHECK_ORDER,
	MI_CHECK_ORDER,
	OPPO_CHECK_ORDER,
	QIHU_CHECK_ORDER,
	QQ_CHECK_ORDER
}
