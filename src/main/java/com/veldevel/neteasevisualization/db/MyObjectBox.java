package com.veldevel.neteasevisualization.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the ObjectBox store for the OSSToken and UserBean entities from the model below; each
 * entity's uid must stay equal to the one in its EntityInfo and cursor, or the stored data will
 * not match.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(OSSToken_.__INSTANCE);
        builder.entity(UserBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Highest entity id in use is 2 (OSSToken); a new entity must take id 3 with a fresh uid,
        // and this line must be raised with it.
        modelBuilder.lastEntityId(2, 6641823593533198198L);
        // No indexes or relations exist yet, so both counters stay at zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // OSSToken_ entities
        buildEntityOSSToken(modelBuilder);

        // UserBean_ entities
        buildEntityUserBean(modelBuilder);

        // The serialized model bytes are handed to BoxStoreBuilder; every entity and property must
        // be added before this call.
        return modelBuilder.build();
    }


    private static void buildEntityOSSToken(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OSSToken");
        // lastPropertyId 9 names the date property; a new property takes id 10 and this value
        // moves to it.
        entityBuilder.id(2, 6641823593533198198L).lastPropertyId(9, 8745254393258188189L);
        entityBuilder.flags(1);
        // Flag 1 marks id as the entity's primary key.
        entityBuilder.property("id", 6 /* Long */).id(1, 8327564225698258814L)
                .flags(1);
        entityBuilder.property("stsToken", 9 /* String */).id(2, 7671511392090962097L);
        entityBuilder.property("accessKeySecret", 9 /* String */).id(3, 8291522002405887949L);
        entityBuilder.property("baseURL", 9 /* String */).id(4, 8081698107758889909L);
        entityBuilder.property("bucket", 9 /* String */).id(5, 6675630814566953540L);
        entityBuilder.property("region", 9 /* String */).id(6, 3916465074024760195L);
        entityBuilder.property("accessKeyId", 9 /* String */).id(7, 1900941362578138461L);
        entityBuilder.property("endpoint", 9 /* String */).id(8, 6505812270678495256L);
        // Flag 2 marks date as nullable, matching the boxed Long field.
        entityBuilder.property("date", 6 /* Long */).id(9, 8745254393258188189L)
                .flags(2);
        entityBuilder.entityDone();
    }


    private static void buildEntityUserBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserBean");
        // Property ids here are sparse, topping out at 97 for autoLogin, so a new property must
        // take an id above 97 and never one that was used before.
        entityBuilder.id(1, 4966671084711117703L).lastPropertyId(97, 3430761779493475805L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6 /* Long */).id(1, 3943705903998954442L)
                .flags(1);
        entityBuilder.property("account", 9 /* String */).id(2, 6575690016841431515L);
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
        // Type 13 stores the permission map as a FlexBuffers blob, written and read through
        // StringFlexMapConverter.
        entityBuilder.property("btnPermission", 13 /* Flex */).id(95, 4953521391771474026L);
        entityBuilder.entityDone();
    }

}
