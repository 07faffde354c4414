/*
 * Holds one row of a preparation task list, combining task-level fields with animal-level fields,
 * and can link a parent bean through top and child beans through bottom to form a tree. It is
 * passed between Android components as a Parcelable. writeToParcel writes every field in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR hands parcels to
 * that constructor, and nested beans are written and read by the same two routines, recursively.
 * As a data class, its equals and hashCode cover top, bottom and the mutable isSelected, so
 * comparing two beans walks their whole subtrees.
 */
package com.veldevel.neteasevisualization.bean.ymkd

import android.os.Parcel
import android.os.Parcelable

// 备药任务列表bean文件

// top -> 任务列表的数据为主数据
// bottom -> 动物列表的数据为子数据
data class PreparationTaskBean(
    val id: Long, // 主键ID
    val operatorName: String?, // 创建人
    val proCode: String, // 项目编号
    val startTime: String, // 创建时间
    val endTime: String, // 结束时间
    val animalNum: Int, // 动物数量
    val exeStatus: Int, // 执行状态
    val weightLimit: String?, // 体重限制
    val expectAdministrationTime: String, // 预估执行时间
    val actualTime: String, // 实际执行时间
    val operatorPersonId: String, // 创建人ID
    val userName: String, // 创建人
    val administrationType: String, // 对应组合形式
    var metabolism: Long, // 代谢笼
    var isFasting: Long, // 是否禁食
    var specialFasting: Long, // 特殊禁食
    var feedMedine: Long, // 是否饲料给药
    var feedFood: Long, // 是否给食
    val weighTime: String, // 体重称重时间
    val remark: String, // 主任务备注
    val animalCode: String, // 动物编号
    val animalTattooNumber: String, // 纹身号
    val weight: Double, // 体重
    val referenceWeight: String, // 参考体重
    val sex: Long, // 性别
    val roomName: String, // 房间
    val cageCard: String, // 笼位卡
    val cageNo: String, // 笼号
    val enableMetabolism: Long, // 是否代谢笼
    val enableFasting: Long, // 是否禁食
    val enableSpecialFasting: Long, // 是否特殊禁食
    val enableFeedMedine: Long, // 是否饲料给药
    val enableFeedFood: Long, // 是否饲料给食
    val surgicalType: String, // 手术类型
    val species: String, // 物种
    val metabolismForm: String, // 代谢笼无法取材表单
    val fastingForm: String, // 是否禁食表单
    val specialFastingForm: String, // 特殊禁食表单
    val feedMedineForm: String, // 饲料给药表单
    val healthStatus: String, // 健康状态;
    val roomId: Long, // 房间Id;
    val animalCageCardId: Long, // 动物笼卡Id;
    val animalId: Long, // 动物Id;
    val section: String, // 领取时间段;
    val dailyMedicationId: Long, // 领取日志Id;
    val animalStatus: Int, // 动物状态
    val isRevoke: Int, // 是否撤销
    val isReplaceAnimal: Int, // 是否有异常处理替换动物
    val isBreakAnimal: Int, // 是否异常处理动物
    val top: PreparationTaskBean?, // 套娃
    var isSelected: Boolean, // 是否选中
    val projectTaskAnimalId: Long, // 项目动物任务ID
    val isCoverAnimal: Int, // 是否有异常接管动物
    val bottom: MutableList<PreparationTaskBean>, // 子数据
    var customFeedFoodForm: String = "是" // 是否给食自定义表单
) : Parcelable {
    
    // A Parcel carries no field names, so each value is matched by position alone. Every read here
    // must line up with the write at the same step in writeToParcel, or every later field is
    // misread. Only operatorName and weightLimit, declared String?, are read without !!, and the
    // other strings are asserted non-null to match their types. The default "是" for
    // customFeedFoodForm never applies here, because that field is always read from the parcel.
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        operatorName = parcel.readString(),
        proCode = parcel.readString()!!,
        startTime = parcel.readString()!!,
        endTime = parcel.readString()!!,
        animalNum = parcel.readInt(),
        exeStatus = parcel.readInt(),
        weightLimit = parcel.readString(),
        expectAdministrationTime = parcel.readString()!!,
        actualTime = parcel.readString()!!,
        operatorPersonId = parcel.readString()!!,
        userName = parcel.readString()!!,
        administrationType = parcel.readString()!!,
        metabolism = parcel.readLong(),
        isFasting = parcel.readLong(),
        specialFasting = parcel.readLong(),
        feedMedine = parcel.readLong(),
        feedFood = parcel.readLong(),
        weighTime = parcel.readString()!!,
        remark = parcel.readString()!!,
        animalCode = parcel.readString()!!,
        animalTattooNumber = parcel.readString()!!,
        weight = parcel.readDouble(),
        referenceWeight = parcel.readString()!!,
        sex = parcel.readLong(),
        roomName = parcel.readString()!!,
        cageCard = parcel.readString()!!,
        cageNo = parcel.readString()!!,
        enableMetabolism = parcel.readLong(),
        enableFasting = parcel.readLong(),
        enableSpecialFasting = parcel.readLong(),
        enableFeedMedine = parcel.readLong(),
        enableFeedFood = parcel.readLong(),
        surgicalType = parcel.readString()!!,
        species = parcel.readString()!!,
        metabolismForm = parcel.readString()!!,
        fastingForm = parcel.readString()!!,
        specialFastingForm = parcel.readString()!!,
        feedMedineForm = parcel.readString()!!,
        healthStatus = parcel.readString()!!,
        roomId = parcel.readLong(),
        animalCageCardId = parcel.readLong(),
        animalId = parcel.readLong(),
        section = parcel.readString()!!,
        dailyMedicationId = parcel.readLong(),
        animalStatus = parcel.readInt(),
        isRevoke = parcel.readInt(),
        isReplaceAnimal = parcel.readInt(),
        isBreakAnimal = parcel.readInt(),
        // A 1 before top says a nested top follows; 0 means none, as for the top itself.
        top = if (parcel.readInt() != 0) PreparationTaskBean.CREATOR.createFromParcel(parcel) else null,
        isSelected = parcel.readInt() != 0,
        projectTaskAnimalId = parcel.readLong(),
        isCoverAnimal = parcel.readInt(),
        bottom = mutableListOf<PreparationTaskBean>().apply {
            // The count comes from the bottom.size written in writeToParcel, with no end marker.
            // For example, a stored 2 reads two complete beans one after the other, and a stored 0
            // leaves the list empty.
            repeat(parcel.readInt()) {
                // Each child consumes all of its own fields, including its nested top and bottom,
                // before the next child's fields begin.
                add(PreparationTaskBean.CREATOR.createFromParcel(parcel))
            }
        },
        customFeedFoodForm = parcel.readString()!!
    )
    
    // Writes fields in exactly the order the Parcel constructor reads them, so a field added,
    // removed or retyped on one side must be changed at the same position on the other. flags is
    // passed unchanged to every nested bean.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(operatorName)
        parcel.writeString(proCode)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(animalNum)
        parcel.writeInt(exeStatus)
        parcel.writeString(weightLimit)
        parcel.writeString(expectAdministrationTime)
        parcel.writeString(actualTime)
        parcel.writeString(operatorPersonId)
        parcel.writeString(userName)
        parcel.writeString(administrationType)
        // metabolism through feedFood are var, so the values written are whatever they hold when
        // writing happens, which can differ from what the bean was built with.
        parcel.writeLong(metabolism)
        parcel.writeLong(isFasting)
        parcel.writeLong(specialFasting)
        parcel.writeLong(feedMedine)
        parcel.writeLong(feedFood)
        parcel.writeString(weighTime)
        parcel.writeString(remark)
        parcel.writeString(animalCode)
        parcel.writeString(animalTattooNumber)
        // weight is the only Double and is paired with readDouble. Writing it as any other width
        // would shift every field read after it.
        parcel.writeDouble(weight)
        parcel.writeString(referenceWeight)
        parcel.writeLong(sex)
        parcel.writeString(roomName)
        parcel.writeString(cageCard)
        parcel.writeString(cageNo)
        parcel.writeLong(enableMetabolism)
        parcel.writeLong(enableFasting)
        parcel.writeLong(enableSpecialFasting)
        parcel.writeLong(enableFeedMedine)
        parcel.writeLong(enableFeedFood)
        parcel.writeString(surgicalType)
        parcel.writeString(species)
        parcel.writeString(metabolismForm)
        parcel.writeString(fastingForm)
        parcel.writeString(specialFastingForm)
        parcel.writeString(feedMedineForm)
        parcel.writeString(healthStatus)
        parcel.writeLong(roomId)
        parcel.writeLong(animalCageCardId)
        parcel.writeLong(animalId)
        parcel.writeString(section)
        parcel.writeLong(dailyMedicationId)
        parcel.writeInt(animalStatus)
        parcel.writeInt(isRevoke)
        parcel.writeInt(isReplaceAnimal)
        parcel.writeInt(isBreakAnimal)
        // top is written inline in the middle of the stream, not at the end, after a 1 or a 0
        // saying whether it is there: only an outline or detail bean has one, and that top has none.
        // Everything after it (isSelected onward) is read only after the whole nested top has been
        // consumed.
        parcel.writeInt(if (top != null) 1 else 0)
        // Recursion here writes the nested bean's full field list, including its own top and
        // bottom, before isSelected is written.
        top?.writeToParcel(parcel, flags)
        // The Boolean is stored as an Int, 1 or 0, and the constructor turns it back with
        // readInt() != 0.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeLong(projectTaskAnimalId)
        parcel.writeInt(isCoverAnimal)
        // The size goes first so the reader knows how many child beans follow.
        parcel.writeInt(bottom.size)
        // Children are written in list order, each one with its whole subtree, so the list order
        // survives the round trip.
        bottom.forEach { it.writeToParcel(parcel, flags) }
        // This is the last field written, and the constructor's read of it is likewise the last
        // read.
        parcel.writeString(customFeedFoodForm)
    }
    
    // Returns 0 because no field is a file descriptor.
    override fun describeContents(): Int = 0
    
    // A companion object named CREATOR gives the class the static CREATOR field that Parcelable
    // requires. The constructor also calls it directly to rebuild nested top and bottom beans.
    companion object CREATOR : Parcelable.Creator<PreparationTaskBean> {
        override fun createFromParcel(parcel: Parcel): PreparationTaskBean =
            PreparationTaskBean(parcel)
        
        /**
         * The array starts with every slot null until the caller fills it.
         */
        override fun newArray(size: Int): Array<PreparationTaskBean?> = arrayOfNulls(size)
    }
}
