/*
 * Entry point handed to Tinker's loader. It names the class that holds the real application
 * startup.
 */
package com.miredor;

import com.tencent.tinker.loader.app.TinkerApplication;

// 这里是真实的Application
public class RealApplication extends TinkerApplication {
	public RealApplication() {
		super(
				7, "com.miredor.MireDorApplication",
				"com.tencent.tinker.loader.TinkerLoader", false);
	}
}
