package com.veldevel.neteasevisualization.fragment.ymkd
