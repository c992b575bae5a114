// Stand-in for Matisse's ImageEngine: only the type is used; the platform picker draws its own thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
