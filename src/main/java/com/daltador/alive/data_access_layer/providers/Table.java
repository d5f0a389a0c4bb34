/*
 * Extends the common library Table, whose simple name it shares, which is why the superclass is
 * written fully qualified, and adds a catalogue of column-name constants for this app's tables.
 * The constructors only pass the table name and optional alias upward. Table classes such as
 * TableSystem and TableCommon build their Column objects from these Fields constants.
 */
package com.daltador.alive.data_access_layer.providers;

import com.daltador.alive.common.data_access_layer.providers.AbstractTable;

public class Table extends com.daltador.alive.common.data_access_layer.providers.Table
{
   protected Table(String name)
   {
      super(name);
   }


   /**
    * The alias form is the one ProviderUploadAssets uses for its table, with "upas".
    */
   protected Table(String name, String alias)
   {
      super(name, alias);
   }


   /**
    * Each constant is the literal column name placed into SQL text wherever a Column is built from
    * it, so changing a value renames the column every such query targets, and it must still match
    * the stored schema. The inherited AbstractTable.Fields names are reachable through this class
    * too.
    */
   protected static class Fields extends AbstractTable.Fields
   {
      public static final String Params = "params";
      public static final String Phrase = "phrase";
      public static final String Language = "language";
      public static final String Category = "category";
      public static final String PlayType = "play_type";
      public static final String Type1 = "type1";
      public static final String Type2 = "type2";
      public static final String Type3 = "type3";
      public static final String SubType = "sub_type";
      public static final String Text = "text";
      public static final String KeyId = "key_id";
      public static final String StatFlag = "stat_flag";
      public static final String PublicSocial = "public_social";
      public static final String PrivateSocial = "private_social";
      public static final String PublicBase = "public_base";
      public static final String PrivateBase = "private_base";
      public static final String Notification = "notification";
      public static final String ContentFlags = "content_flags";
      public static final String Sender = "sender";
      public static final String Location = "location";
      public static final String ChatId = "chat_id";
      public static final String ChatUID = "chat_uid";
      public static final String ChatGUID = "chat_guid";
      public static final String TimeStamp = "time_stamp";
      public static final String LastRead = "last_read";
      public static final String LastView = "last_view";
      public static final String Phrasebook = "phrasebook";
      public static final String Count = "count";
      /**
       * The stored name differs from the constant's name here, as with Language2 and
       * LastProcessedId below: queries use the short string, not the field name.
       */
      public static final String Text2 = "txt";
      public static final String Language2 = "lng";
      public static final String Channel = "channel";
      public static final String Command = "command";
      public static final String Time = "time";
      public static final String Data = "data";
      public static final String LastProcessedId = "lpi";
      public static final String FirstName = "first_name";
      public static final String Avatar = "avatar_url";
      public static final String Origin = "origin";
      public static final String DependsOn = "depends_on";
      public static final String Status = "status";
      public static final String ObjectId = "object_id";
      public static final String ObjectType = "object_type";
      public static final String FileToken = "file_token";
      public static final String Marker = "marker";
      public static final String Token = "token";
      public static final String Length = "length";
      public static final String Size = "size";
      public static final String Offset = "offset";
      /**
       * These equal the literal names "id_a" and "id_b" that ProviderUploadAssets gives its
       * columns, so both spellings must change together.
       */
      public static final String IdA = "id_a";
      public static final String IdB = "id_b";
      public static final String TypeArg = "type_arg";
      public static final String FirstMessageNumber = "first_msg_number";
      public static final String LastMessageNumber = "last_msg_number";
      public static final String LastMessageId = "last_msg_id";
      public static final String LastMessageTime = "last_msg_time";
      public static final String DeletedToMessageNumber = "deleted_to_msg_number";
      public static final String LastSeenMessageNumber = "last_seen_msg_number";
      public static final String MessageNumber = "message_number";
      public static final String LastSeenMessageTime = "last_seen_msg_time";
      public static final String Product = "product";
      public static final String ProductId = "product_id";
      public static final String Header = "header";
      public static final String IconType = "icon_type";
      public static final String MessageUID = "msg_uid";
      public static final String MemberA = "member_a";
      public static final String MemberB = "member_b";
      public static final String ProxyId = "proxy_id";
      public static final String DecorId = "decor_id";
      public static final String Image = "image";
      public static final String Guid = "guid";
      public static final String Hidden = "hidden";
      public static final String Scheme = "scheme";
      public static final String Tag = "tag";

      /**
       * GlobalType, Type, State, Name, Parameters, CreationDate and LastModified from this group
       * name columns in both TableSystem and TableCommon, and Statistics is used by TableCommon.
       */
      public static final String GlobalType = "global_type";
      public static final String UserId = "user_id";
      public static final String UserGlobalId = "user_global_id";
      public static final String UserUID = "user_uid";
      /**
       * ProviderSystem and ProviderUploadAssets write "type" directly in their WHERE clauses, so
       * this value must stay equal to that text.
       */
      public static final String Type = "type";
      public static final String Parameters = "parameters";
      public static final String ParamsLocal = "local_params";
      public static final String Statistics = "statistics";
      public static final String CreationDate = "creation_date";
      public static final String LastModified = "last_modified";
      /**
       * This is not where the version column gets its name: TableSystem and TableCommon use the
       * literal "version".
       */
      public static final String Versions = "versions";
      public static final String State = "state";
      public static final String Locale = "locale";
      public static final String Name = "name";
      public static final String Title = "title";
      public static final String Description = "description";
      public static final String Role = "role";
      public static final String Position = "position";

      public static final String ParentType = "parent_type";
      public static final String MessageId = "message_id";
      public static final String Transaction = "transaction_id";
   }

}
