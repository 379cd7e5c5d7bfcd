package com.brilatra.sdk.event;

/**
 * SDK事件接收者, 方法用 {@link Subscribe} 标记
 */
public abstract class SDKEventReceiver {
}
