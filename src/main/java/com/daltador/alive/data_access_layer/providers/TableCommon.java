/*
 * Declares a shared twelve-column layout at positions 1 to 12 for concrete tables to inherit, with
 * the id column coming from the base table. Each Index is both the cursor and the bind position,
 * so subclasses must read and bind in this order.
 */
package com.daltador.alive.data_access_layer.providers;

import com.daltador.alive.common.data_access_layer.providers.Column;

public abstract class TableCommon extends Table
{
   /**
    * parentId sits at 2, so every later column is shifted by one compared with TableSystem's
    * layout.
    */
   public final Column globalType = new Column(Fields.GlobalType, 1);
   public final Column parentId = new Column("parent_id", 2);
   public final Column sortKey = new Column("sort_key", 3);
   public final Column type = new Column(Fields.Type, 4);
   public final Column state = new Column(Fields.State, 5);
   public final Column name = new Column(Fields.Name, 6);
   public final Column parameters = new Column(Fields.Parameters, 7);
   public final Column statistics = new Column(Fields.Statistics, 8);
   public final Column creationDate = new Column(Fields.CreationDate, 9);
   public final Column lastModified = new Column(Fields.LastModified, 10);
   public final Column version = new Column("version", 11);
   public final Column tag = new Column(Fields.Tag, 12);


   protected TableCommon(String name)
   {
      super(name);
   }


   protected TableCommon(String name, String alias)
   {
      super(name, alias);
   }
}
