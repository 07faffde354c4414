// Stand-in for Matisse's GlideEngine (the library is not served): the image loader of Matisse's own
// picker grid. The stand-in starts the system picker, which draws its own thumbnails, so this holds
// nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
