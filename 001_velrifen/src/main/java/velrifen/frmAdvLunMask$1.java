package velrifen;
