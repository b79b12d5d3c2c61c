package com.calronix.baselib.imageloader

/**
 * The loader that ILFactory hands out.
 */
class GlideLoader : ILoader
