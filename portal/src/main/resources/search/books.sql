-- The search server's JDBC database (db/root.soif: books), run by H2 at each connection.
CREATE TABLE IF NOT EXISTS BOOKS (ID INT PRIMARY KEY, TITLE VARCHAR(200), AUTHOR VARCHAR(100), PUBLISHED INT);
MERGE INTO BOOKS KEY (ID) VALUES (1, 'Java in a Nutshell', 'David Flanagan', 1996);
MERGE INTO BOOKS KEY (ID) VALUES (2, 'Thinking in Java', 'Bruce Eckel', 1998);
MERGE INTO BOOKS KEY (ID) VALUES (3, 'Understanding LDAP', 'Tim Howes', 1999);
MERGE INTO BOOKS KEY (ID) VALUES (4, 'Effective Java', 'Joshua Bloch', 2001);
