package com.veldevel.neteasevisualization.data.model.bean

import java.util.ArrayList

/**
total	number
Slice size
返回数据总条数

pages	number
Slice page number
返回数据页数

records	Array of TaskVO
{
endRow	number
pageSize+pageNum
获取页尾记录序号，从0开始

size	number
List size
获取页面记录数

prePage	number
Page number number
获取当前页之前第一页页码，如没有则为0

nextPage	number
Page number number
获取当前页之后第一页页码，如没有则为0

isFirstPage	boolean
是否是第一页

isLastPage	boolean
是否是最后一页

hasNextPage	boolean
是否有下一页

hasPreviousPage	boolean
是否有前一页

navigatePages	number
Page number number
获取需要导航的页码数

navigatepageNums	Array of number
最多导航的页数。获取所有需要导航的页码

navigateFirstPage	number
Page number number
可导航的第一页的页码

navigateLastPage	number
Page number number
可导航的最后一页的页码

pageNum	number
Page number number
获取当前页，1起始

pageSize	number
Slice page size
若pageSize=0则查询所有
分页数量

startRow	number
pageSize*(pageNum-1)+1
获取页头记录序号，从0开始

}
 */
data class DianJianListBean (
    val endRow: Long,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val records: ArrayList<DianJianTaskBean>?,
    val navigateFirstPage: Long,
    val navigateLastPage: Long,
    val navigatePages: Long,
    val navigatepageNums: List<Long>,
    val nextPage: Long,
    val pageNum: Long,
    val pageSize: Long,
    val pages: Long,
    val prePage: Long,
    val size: Long,
    val startRow: Long,
    val total: Long
)
