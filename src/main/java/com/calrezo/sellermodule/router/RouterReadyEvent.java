/*
 * Marker event with no data, posted sticky after ComponentsManageService finishes its activity
 * scan.
 */
package com.calrezo.sellermodule.router;

public class RouterReadyEvent {
	//路由就绪事件
}
