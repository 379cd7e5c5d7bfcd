package com.bzsuper.sdk;

/**
 * 宿主框架的替身(stand-in)
 */
public class SDKParams {
}
