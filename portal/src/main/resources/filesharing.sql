-- The file-sharing repository's table (JdbcRepository): one row per file or folder of a
-- community, by its path ("/a/b"); the root folder "/" has no row.
CREATE TABLE IF NOT EXISTS FS_ITEM (
  COMMUNITY VARCHAR(255) NOT NULL,
  PATH VARCHAR(2000) NOT NULL,
  IS_DIR BOOLEAN NOT NULL,
  CREATOR VARCHAR(255) NOT NULL,
  CREATED BIGINT NOT NULL,
  MODIFIED BIGINT NOT NULL,
  LENGTH BIGINT NOT NULL,
  CONTENT BLOB,
  PRIMARY KEY (COMMUNITY, PATH)
)
