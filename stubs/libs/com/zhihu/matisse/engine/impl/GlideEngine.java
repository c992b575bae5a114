// Stand-in for Matisse's GlideEngine: the engine handed to imageEngine(); the platform picker draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
