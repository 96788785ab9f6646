/*
 * Marker event type with no fields, identified only by its type.
 */
package com.calrezo.sellermodule.router.utils.router;

public class RouterReadyEvent {
	//路由就绪事件
}
