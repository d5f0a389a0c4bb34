CREATE TABLE [TFavorites] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [phrasebook] NUMERIC DEFAULT 0, [phrase] NUMERIC DEFAULT 0, [category] NUMERIC DEFAULT 0, [use_count] NUMERIC DEFAULT 0, [date] TEXT DEFAULT '', [data] TEXT DEFAULT '')
CREATE TABLE [TRecentPhrases] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [phrasebook] INTEGER NOT NULL , [category] INTEGER NOT NULL , [phrase] INTEGER NOT NULL )
CREATE UNIQUE INDEX [IX_TRecentPhrases_Phrasebook] ON [TRecentPhrases] ([phrasebook] ASC, [category] ASC, [phrase] ASC)
