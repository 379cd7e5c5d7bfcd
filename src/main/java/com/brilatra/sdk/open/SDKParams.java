package com.brilatra.sdk.open;

import java.util.HashMap;

/**
 * SDK接口参数
 */
public class SDKParams extends HashMap<String, Object> {
}
