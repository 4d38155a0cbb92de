/*
 * Describes the store schema for a single Wallet entity and hands it to a store builder. builder()
 * gets the serialized model from getModel(), which records the highest entity and index ids and
 * then lets buildEntityWallet lay out Wallet's properties. It then registers Wallet_.__INSTANCE so
 * the store can map Wallet objects.
 */
package com.ss.readcoin.sdk.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Wallet_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each id is a local number plus a uid, and these "last" values equal the highest ones
        // declared below: entity 1, index 1 on "id", and property 8 on "referrer". The zero
        // relation id means the model has no relations.
        modelBuilder.lastEntityId(1, 8548419459572421248L);
        modelBuilder.lastIndexId(1, 6555340373610069940L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityWallet(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityWallet(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Wallet");
        entityBuilder.id(1, 8548419459572421248L).lastPropertyId(8, 7286771874615850113L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("rawId", PropertyType.Long).id(1, 6572907597799974323L).flags(PropertyFlags.ID);
        // rawId is the numeric object key, while the String "id" gets a hash index (index 1),
        // which serves lookups by exact value.
        entityBuilder.property("id", PropertyType.String).id(2, 5270975310258578441L).flags(PropertyFlags.INDEX_HASH).indexId(1, 6555340373610069940L);
        entityBuilder.property("privateKey", PropertyType.String).id(3, 224374355854957376L);
        entityBuilder.property("privateKeyHash", PropertyType.String).id(4, 4793120096280770037L);
        entityBuilder.property("balance", PropertyType.Long).id(5, 7724778744000075914L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("alias", PropertyType.String).id(6, 5269621116955340038L);
        entityBuilder.property("refId", PropertyType.Long).id(7, 518358738910995988L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("referrer", PropertyType.String).id(8, 7286771874615850113L);
        entityBuilder.entityDone();
    }
}
