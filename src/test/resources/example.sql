CREATE OR REPLACE FUNCTION example_greet(p_name varchar, OUT greeting varchar,
		OUT cod_err numeric, OUT des_err varchar) AS $$
BEGIN
	greeting := 'hello ' || p_name;
	cod_err := 0;
END $$ LANGUAGE plpgsql;
