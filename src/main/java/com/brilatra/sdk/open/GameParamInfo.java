package com.brilatra.sdk.open;

/**
 * 游戏参数
 */
public class GameParamInfo {
}
