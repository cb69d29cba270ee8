// Stand-in for the CSJ/Pangle (ByteDance) ad SDK's TTAdNative: only a type for fields; it loads no ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
}
