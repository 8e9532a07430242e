CREATE TABLE IF NOT EXISTS mytable (name varchar(100));
