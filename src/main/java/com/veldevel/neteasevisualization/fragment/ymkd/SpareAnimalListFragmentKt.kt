package com.veldevel.visualization.fragment.ymkd
