DROP TABLE IF EXISTS test_log;
CREATE TABLE test_log (name varchar(100));

CREATE OR REPLACE FUNCTION test_divide(a integer, b integer, OUT quotient integer,
		OUT cod_err numeric, OUT des_err varchar, OUT web_err varchar) AS $$
BEGIN
	cod_err := 0;
	IF b = 0 THEN
		cod_err := 22;
		des_err := 'division by zero';
		web_err := 'cannot divide by zero';
	ELSE
		quotient := a / b;
	END IF;
END $$ LANGUAGE plpgsql;

CREATE OR REPLACE FUNCTION test_log_name(p_name varchar, OUT cod_err numeric, OUT des_err varchar) AS $$
BEGIN
	cod_err := 0;
	IF p_name = '' THEN
		cod_err := 1;
		des_err := 'name is required';
	ELSE
		INSERT INTO test_log VALUES (p_name);
	END IF;
END $$ LANGUAGE plpgsql;

CREATE OR REPLACE FUNCTION test_kinds(p_name varchar, p_ids integer[], OUT greeting varchar,
		OUT id_rows refcursor, OUT ids integer[]) AS $$
BEGIN
	greeting := 'hello ' || p_name;
	OPEN id_rows FOR SELECT unnest(p_ids) AS id ORDER BY id;
	ids := p_ids;
END $$ LANGUAGE plpgsql;
