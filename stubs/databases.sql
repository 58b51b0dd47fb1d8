-- Stand-in databases for the local MariaDB: the stats database (sg) and the server-log database
-- that the plug-in names (serverlog_db on serverlog-db.example, pointed at 127.0.0.1 by stubs/hosts).
CREATE DATABASE IF NOT EXISTS sg;
CREATE USER IF NOT EXISTS 'sg'@'localhost' IDENTIFIED BY 'sg';
CREATE USER IF NOT EXISTS 'sg'@'127.0.0.1' IDENTIFIED BY 'sg';
GRANT ALL PRIVILEGES ON sg.* TO 'sg'@'localhost';
GRANT ALL PRIVILEGES ON sg.* TO 'sg'@'127.0.0.1';
CREATE DATABASE IF NOT EXISTS serverlog_db;
CREATE TABLE IF NOT EXISTS serverlog_db.iservers(IP varchar(100), Active varchar(10), Language varchar(20), Version varchar(20));
CREATE USER IF NOT EXISTS 'serverlog_user'@'localhost' IDENTIFIED BY 'SERVERLOG_PASSWORD_PLACEHOLDER';
CREATE USER IF NOT EXISTS 'serverlog_user'@'127.0.0.1' IDENTIFIED BY 'SERVERLOG_PASSWORD_PLACEHOLDER';
GRANT ALL PRIVILEGES ON serverlog_db.* TO 'serverlog_user'@'localhost';
GRANT ALL PRIVILEGES ON serverlog_db.* TO 'serverlog_user'@'127.0.0.1';
