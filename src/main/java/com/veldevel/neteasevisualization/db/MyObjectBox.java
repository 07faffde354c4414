/*
 * Builds the ObjectBox schema for two stored entities, OSSToken and UserBean, and returns a store
 * builder for it. builder() takes the model bytes from getModel() and registers each entity's info
 * object; the property ids in those info objects must equal the ids written here. getModel() first
 * sets the store-wide last ids, then lets one helper per entity add that entity and its
 * properties. Each helper must end with entityDone() before the next entity starts.
 */
package com.veldevel.neteasevisualization.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Each registered info object supplies the cursor factory and Property list for its entity.
     * Both entities declared in the model are registered.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(OSSToken_.__INSTANCE);
        builder.entity(UserBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity id 2 and its uid match the id given to OSSToken below, the higher of the two
        // entity ids; UserBean has 1.
        modelBuilder.lastEntityId(2, 6641823593533198198L);
        // Zero last ids suit a model with no indexes and no relations, and nothing below declares
        // either.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // OSSToken_ entities
        buildEntityOSSToken(modelBuilder);

        // UserBean_ entities
        buildEntityUserBean(modelBuilder);

        // Both entities are added before build(), which serialises the whole model into the
        // returned bytes.
        return modelBuilder.build();
    }


    /**
     * Adds OSSToken as entity 2. lastPropertyId 9 equals its highest property id, held by date.
     * Each property id here equals the third constructor argument in OSSToken_; for example,
     * stsToken is 2 in both.
     */
    private static void buildEntityOSSToken(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OSSToken");
        entityBuilder.id(2, 6641823593533198198L).lastPropertyId(9, 8745254393258188189L);
        entityBuilder.flags(1);
        // Type 6 is the library's long type. flags(1) appears only on the id property of each
        // entity.
        entityBuilder.property("id", 6 /* Long */).id(1, 8327564225698258814L)
                .flags(1);
        entityBuilder.property("stsToken", 9 /* String */).id(2, 7671511392090962097L);
        entityBuilder.property("accessKeySecret", 9 /* String */).id(3, 8291522002405887949L);
        entityBuilder.property("baseURL", 9 /* String */).id(4, 8081698107758889909L);
        entityBuilder.property("bucket", 9 /* String */).id(5, 6675630814566953540L);
        entityBuilder.property("region", 9 /* String */).id(6, 3916465074024760195L);
        entityBuilder.property("accessKeyId", 9 /* String */).id(7, 1900941362578138461L);
        entityBuilder.property("endpoint", 9 /* String */).id(8, 6505812270678495256L);
        // date is a Long wrapper field. flags(2) is set here and on every other property whose
        // Java field is a Long, Boolean or Integer wrapper rather than a primitive.
        entityBuilder.property("date", 6 /* Long */).id(9, 8745254393258188189L)
                .flags(2);
        // entityDone() closes this entity, so the next modelBuilder.entity call starts a fresh
        // one.
        entityBuilder.entityDone();
    }


    /**
     * Adds UserBean as entity 1 with 59 properties counting id. lastPropertyId 97 equals the
     * highest id used, held by autoLogin. The ids are not contiguous; for example, 6 to 10 appear
     * nowhere.
     */
    private static void buildEntityUserBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserBean");
        entityBuilder.id(1, 4966671084711117703L).lastPropertyId(97, 3430761779493475805L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6 /* Long */).id(1, 3943705903998954442L)
                .flags(1);
        entityBuilder.property("account", 9 /* String */).id(2, 6575690016841431515L);
        // List position follows the ordinals in UserBean_, where username is ordinal 2. The id 94
        // is what UserBean_ and UserBeanCursor use to address the value.
        entityBuilder.property("username", 9 /* String */).id(94, 2887563798625985859L);
        entityBuilder.property("userId", 6 /* Long */).id(11, 4331840348478481753L);
        entityBuilder.property("token", 9 /* String */).id(4, 6145778359655689336L);
        entityBuilder.property("autoLogin", 1 /* Boolean */).id(97, 3430761779493475805L)
                .flags(2);
        entityBuilder.property("subscriptionId", 6 /* Long */).id(17, 251064654187794863L)
                .flags(2);
        entityBuilder.property("isAccumulate", 1 /* Boolean */).id(84, 7298842657734016531L)
                .flags(2);
        entityBuilder.property("isOrgLeader", 1 /* Boolean */).id(18, 1217947787594044603L);
        entityBuilder.property("organizationId", 6 /* Long */).id(19, 26308272828269011L);
        // Type 13 is the library's flex type. UserBean_ declares this property as bytes converted
        // from the Map field by StringFlexMapConverter.
        entityBuilder.property("btnPermission", 13 /* Flex */).id(95, 4953521391771474026L);
        // Saved on login: ids and uids as first given to these properties.
        entityBuilder.property("nickname", 9).id(3, 7917980616927552400L);
        entityBuilder.property("refreshToken", 9).id(15, 8965421064224464451L);
        // Types from here on are bare numbers with the same meaning as the named ones above: 9 for
        // string, 1 for boolean, 5 for int.
        entityBuilder.property("notStartTasks", 9).id(5, 2501548697776812080L);
        entityBuilder.property("job", 9).id(12, 2719702597477136219L);
        // jobId is an Integer field of type 5, so it carries flags(2) like the other wrapper
        // fields.
        entityBuilder.property("jobId", 5).id(20, 1551210325583983530L).flags(2);
        entityBuilder.property("isDefaultRole", 1).id(56, 3861608687043898092L).flags(2);
        entityBuilder.property("email", 9).id(61, 4989841162274606172L);
        entityBuilder.property("roleName", 9).id(62, 7656504532274559165L);
        entityBuilder.property("userPic", 9).id(63, 7794982894470711972L);
        // The booleans from missionAdd down are primitive fields, so none of them takes flags(2).
        // Their ids rise mostly upward from 13, with gaps.
        entityBuilder.property("missionAdd", 1).id(13, 171837568451855093L);
        entityBuilder.property("workOrderAdd", 1).id(14, 2189537918959562946L);
        entityBuilder.property("workOrderList", 1).id(21, 8502831880087889517L);
        entityBuilder.property("qualityList", 1).id(22, 5439974855556811404L);
        entityBuilder.property("qualityUpdate", 1).id(42, 3521952655371494738L);
        entityBuilder.property("produceTaskList", 1).id(23, 7931547083559143965L);
        entityBuilder.property("workshopList", 1).id(24, 4097260933229331714L);
        entityBuilder.property("transactionList", 1).id(25, 5272588711939808152L);
        entityBuilder.property("produceProcessList", 1).id(26, 8496512455416790233L);
        entityBuilder.property("toolList", 1).id(27, 4394085949550555764L);
        entityBuilder.property("listPickMaterial", 1).id(29, 4485216560962189604L);
        entityBuilder.property("submitPickMaterial", 1).id(30, 7317008075254451656L);
        entityBuilder.property("addPoll", 1).id(31, 7693138207742105560L);
        entityBuilder.property("stockOutList", 1).id(32, 7844475615273965664L);
        entityBuilder.property("stockInListStockIn", 1).id(33, 4509210852172190599L);
        entityBuilder.property("appAddQcTask", 1).id(34, 355121774284531537L);
        entityBuilder.property("appKanban", 1).id(35, 5936287381795766818L);
        entityBuilder.property("selectMayInStockListOfAPP", 1).id(36, 3873560050360871960L);
        entityBuilder.property("submitProductionStockIn", 1).id(37, 716224773647662871L);
        entityBuilder.property("selectMarketStockOutList", 1).id(38, 2684280533297198964L);
        entityBuilder.property("materialRequisitionList", 1).id(39, 5447824208995098345L);
        entityBuilder.property("stockIn", 1).id(40, 2000082853578557984L);
        entityBuilder.property("stockOut", 1).id(41, 458504338382207983L);
        entityBuilder.property("pickTool", 1).id(43, 1587864027910031725L);
        entityBuilder.property("calculateSalary", 1).id(44, 7195653875463926326L);
        entityBuilder.property("inventory", 1).id(45, 3799981329385629034L);
        entityBuilder.property("toolStockOut", 1).id(46, 4237067845412992298L);
        entityBuilder.property("toolStockIn", 1).id(47, 6417528633988032973L);
        entityBuilder.property("toolWorkOrderList", 1).id(48, 4745325626590235077L);
        entityBuilder.property("submitPlanForLeader", 1).id(49, 2949062822935511477L);
        entityBuilder.property("listReworkPlan", 1).id(50, 1870789185453765516L);
        entityBuilder.property("qcTask1", 1).id(51, 412644190201131677L);
        entityBuilder.property("qcTask2", 1).id(52, 8463933999676537504L);
        entityBuilder.property("qcTask3", 1).id(53, 2838587044691653783L);
        entityBuilder.property("qcTask4", 1).id(54, 4543463821035066765L);
        entityBuilder.property("qcTask5", 1).id(55, 6554671397614541407L);
        // This property and the next are the two flags that UserDataHelper.save sets from the
        // login permissions.
        entityBuilder.property("btnProductionPlanListDeviceDispatchGroup", 1).id(57, 4793158251304489623L);
        entityBuilder.property("btnBusinessOrderDispatchListBusinessOrderDispatch", 1).id(58, 8224121798747666442L);
        // pushType is last in the list at ordinal 58, yet has id 28. Its field is an Integer,
        // hence flags(2).
        entityBuilder.property("pushType", 5).id(28, 1582698727624909764L).flags(2);
        // Closes UserBean. No entity follows, so getModel goes straight to build().
        entityBuilder.entityDone();
    }

}
